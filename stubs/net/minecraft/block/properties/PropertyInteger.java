// Stand-in for Minecraft's integer block state property, allowing min..max.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Equality here is by identity, while the game's property equals another with the same name and
 * values.
 */
public class PropertyInteger implements IProperty<Integer>{
	private final String name;
	private final List<Integer> allowed = new ArrayList<>();

	protected PropertyInteger(String name, int min, int max){
		if(min < 0 || max <= min)
			throw new IllegalArgumentException("Invalid range for " + name + ": " + min + ".." + max);
		this.name = name;
		for(int i = min; i <= max; i++)
			allowed.add(i);
	}

	/** create */
	public static PropertyInteger func_177719_a(String name, int min, int max){
		return new PropertyInteger(name, min, max);
	}

	public String getName(){
		return name;
	}

	public Collection<Integer> getAllowedValues(){
		return allowed;
	}

	@Override
	public String toString(){
		return name + allowed;
	}
}
