// Stand-in for Minecraft's list that refuses null.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E>{
	protected NonNullList(){
	}

	public static <E> NonNullList<E> create(){
		return new NonNullList<>();
	}

	@Override
	public boolean add(E e){
		return super.add(Objects.requireNonNull(e));
	}
}
