// Stand-in for Forge's CapabilityManager: registering a type makes its Capability and sets the fields marked for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CapabilityManager{
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final Map<String, Capability<?>> providers = new HashMap<>();
	private final List<Field> injects = new ArrayList<>();

	/** Remembers a static field marked with @CapabilityInject, found by the loader's scan. */
	public void addInject(Field field){
		injects.add(field);
		Capability<?> cap = providers.get(field.getAnnotation(CapabilityInject.class).value().getName());
		if(cap != null)
			inject(field, cap);
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation){
		register(type, storage, () -> implementation.newInstance());
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory){
		if(providers.containsKey(type.getName()))
			throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + type.getName());
		Capability<T> cap = new Capability<>(type.getName(), storage, factory);
		providers.put(type.getName(), cap);
		for(Field field : injects)
			if(field.getAnnotation(CapabilityInject.class).value() == type)
				inject(field, cap);
	}

	private static void inject(Field field, Capability<?> cap){
		try{
			field.setAccessible(true);
			field.set(null, cap);
		}catch(IllegalAccessException e){
			throw new RuntimeException(e);
		}
	}
}
