// Stand-in for Forge's ore dictionary: the damage value that matches any damage.
package net.minecraftforge.oredict;

public class OreDictionary{
	public static final int WILDCARD_VALUE = 32767;
}
