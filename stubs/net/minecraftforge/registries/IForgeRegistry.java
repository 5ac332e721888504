// Stand-in for Forge's registry: entries kept by registry name, in the order they came.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>{
	void register(V value);

	V getValue(ResourceLocation name);

	List<V> getValues();

	class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>{
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

		public void register(V value){
			if(value.getRegistryName() == null)
				throw new IllegalArgumentException("Can't register an entry without a registry name: " + value);
			entries.put(value.getRegistryName(), value);
		}

		/**
		 * An unknown name gives null here, while Forge's block registry gives its default entry,
		 * air.
		 */
		public V getValue(ResourceLocation name){
			return entries.get(name);
		}

		public List<V> getValues(){
			return new ArrayList<>(entries.values());
		}
	}
}
