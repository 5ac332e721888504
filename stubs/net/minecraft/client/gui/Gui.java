// Stand-in for Minecraft's client-side GUI screen base.
package net.minecraft.client.gui;

public class Gui{
}
