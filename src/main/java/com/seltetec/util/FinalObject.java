/*
 * Mutable one-value box, letting a lambda or inner class change a value that a captured local
 * variable could not.
 */
package com.seltetec.util;

/**
 * A holder for a non-(effectively)-final variables.
 */

public final class FinalObject<T>{
	private T object;
	
	public FinalObject(){}
	
	public FinalObject(final T object){
		this.object = object;
	}
	
	
	public T get(){
		return object;
	}
	
	public void set(final T value){
		this.object = value;
	}
	
	public boolean isNull(){
		return object == null;
	}
}
