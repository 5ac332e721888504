// Stand-in for Forge's event bus: calls each subscriber whose parameter takes the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners run in the order they were registered; Forge instead orders them by priority.
 */
public class EventBus{
	private final List<Object[]> listeners = new ArrayList<>();

	/** A class registers its static @SubscribeEvent methods, an object its instance ones. */
	public void register(Object target){
		Class<?> cls = target instanceof Class ? (Class<?>)target : target.getClass();
		for(Method m : cls.getMethods())
			if(m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1 && Modifier.isStatic(m.getModifiers()) == target instanceof Class)
				listeners.add(new Object[]{target, m});
	}

	public boolean post(Event event){
		for(Object[] l : new ArrayList<>(listeners)){
			Method m = (Method)l[1];
			if(!m.getParameterTypes()[0].isInstance(event))
				continue;
			Type param = m.getGenericParameterTypes()[0];
			if(event instanceof GenericEvent && param instanceof ParameterizedType
					&& ((ParameterizedType)param).getActualTypeArguments()[0] != ((GenericEvent<?>)event).getGenericType())
				continue;
			try{
				m.invoke(l[0] instanceof Class ? null : l[0], event);
			}catch(InvocationTargetException e){
				throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
			}catch(IllegalAccessException e){
				throw new RuntimeException(e);
			}
		}
		// This always returns false, while Forge's post returns whether the event was cancelled.
		return false;
	}
}
