// Stand-in for Minecraft's block state container: a block's properties and its base state (each at its first value).
package net.minecraft.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer{
	private final IBlockState baseState;

	public BlockStateContainer(Block block, IProperty<?>... properties){
		Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
		for(IProperty<?> p : properties)
			values.put(p, p.getAllowedValues().iterator().next());
		baseState = new StateImplementation(block, values);
	}

	public IBlockState getBaseState(){
		return baseState;
	}

	static class StateImplementation implements IBlockState{
		private final Block block;
		private final Map<IProperty<?>, Comparable<?>> properties;

		StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> properties){
			this.block = block;
			this.properties = Collections.unmodifiableMap(properties);
		}

		public Block func_177230_c(){
			return block;
		}

		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value){
			if(!properties.containsKey(property))
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
			if(!property.getAllowedValues().contains(value))
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
			Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>(properties);
			values.put(property, value);
			// Builds a new state on each call, so states compare only by equals, while the game
			// takes them from a table built in advance, where == holds.
			return new StateImplementation(block, values);
		}

		public Map<IProperty<?>, Comparable<?>> func_177228_b(){
			return properties;
		}

		@Override
		public boolean equals(Object o){
			return o instanceof StateImplementation && ((StateImplementation)o).block == block && ((StateImplementation)o).properties.equals(properties);
		}

		@Override
		public int hashCode(){
			return block.hashCode() * 31 + properties.hashCode();
		}

		@Override
		public String toString(){
			return block.getRegistryName() + "" + properties;
		}
	}
}
