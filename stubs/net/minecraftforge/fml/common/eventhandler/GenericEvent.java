// Stand-in for Forge's event about one type: only subscribers for that type get it.
package net.minecraftforge.fml.common.eventhandler;

public class GenericEvent<T> extends Event{
	private final Class<T> type;

	public GenericEvent(Class<T> type){
		this.type = type;
	}

	public Class<T> getGenericType(){
		return type;
	}
}
