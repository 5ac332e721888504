// Stand-in for Forge's event base.
package net.minecraftforge.fml.common.eventhandler;

public class Event{
}
