// Stand-in for the maker's util mod (csokicraftutil): a table keyed by int, with only the members the mod calls.
package braravo.util;

import java.util.Collection;
import java.util.Objects;
import java.util.TreeMap;

public class IndexableTable<T>{
	private final TreeMap<Integer, T> entries = new TreeMap<>();

	public T get(int index){
		return entries.get(index);
	}

	public T put(int index, T value){
		return entries.put(index, value);
	}

	public T remove(int index){
		return entries.remove(index);
	}

	public boolean containsKey(int index){
		return entries.containsKey(index);
	}

	public boolean containsValue(Object value){
		return entries.containsValue(value);
	}

	public int size(){
		return entries.size();
	}

	/** The keys in ascending order. */
	public Collection<Integer> keySet(){
		return entries.keySet();
	}

	public Collection<T> values(){
		return entries.values();
	}

	/** The highest index from 0 to the highest key whose value equals value (an empty slot counts as null), -1 when none. */
	public int lastIndexOf(Object value){
		for(int i = entries.isEmpty() ? -1 : entries.lastKey(); i >= 0; i--)
			if(Objects.equals(entries.get(i), value))
				return i;
		return -1;
	}
}
