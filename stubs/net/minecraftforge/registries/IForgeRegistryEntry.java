// Stand-in for Forge's registry entry: a thing with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V>{
	ResourceLocation getRegistryName();

	/** The base of blocks, items and recipes: a name without a domain takes the id of the mod being loaded. */
	abstract class Impl<T> implements IForgeRegistryEntry<T>{
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(String name){
			registryName = name.contains(":") || Loader.activeModId() == null ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId(), name);
			return (T)this;
		}

		public final ResourceLocation getRegistryName(){
			return registryName;
		}
	}
}
