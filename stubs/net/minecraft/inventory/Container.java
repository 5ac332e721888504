// Stand-in for Minecraft's server-side GUI container.
package net.minecraft.inventory;

public class Container{
}
