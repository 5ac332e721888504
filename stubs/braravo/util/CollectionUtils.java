// Stand-in for the maker's util mod (csokicraftutil): only the member the mod calls.
package braravo.util;

import java.util.Objects;

public class CollectionUtils{
	public static <T> boolean contains(T[] array, T element){
		for(T t : array)
			if(Objects.equals(t, element))
				return true;
		return false;
	}
}
