// Stand-in for Minecraft's ways a block is rendered.
package net.minecraft.util;

public enum EnumBlockRenderType{
	INVISIBLE, MODEL;
}
