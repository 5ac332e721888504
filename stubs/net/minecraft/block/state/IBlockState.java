// Stand-in for Minecraft's block state.
package net.minecraft.block.state;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public interface IBlockState{
	/** getBlock */
	Block func_177230_c();

	/** withProperty: refuses a property the block has not got, or a value it does not allow */
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	/** getProperties */
	Map<IProperty<?>, Comparable<?>> func_177228_b();
}
