// Stand-in for Minecraft's vanilla blocks: the ones the mod and the host's driving part use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks{
	public static final Block AIR = new Block(Material.AIR);
	/** WOOL */
	public static final Block field_150325_L = new Block(Material.field_151580_n).setRegistryName("minecraft:wool");

	static{
		new ItemBlock(field_150325_L).setRegistryName("minecraft:wool");
	}
}
