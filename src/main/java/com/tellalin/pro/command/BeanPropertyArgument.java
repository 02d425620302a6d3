package com.tellalin.pro.command;

/**
 * An argument that pertains to a single property on a Bean.
 * Encapsulates the old and new values of the property, the class of the property, the name of the property, and the bean.
 * 
 */
public class BeanPropertyArgument extends PropertyArgument
{
	/**
	 * Create an argument for a property on a bean, whose class is not known.
	 */
	public BeanPropertyArgument(Object bean, String propertyName, Object oldValue, Object newValue)
	{
		// A null property class means the argument does not know the property's type.
		this(bean, propertyName, null, oldValue, newValue);
	}
	
	/** 
	 * Create an argument for a property on a bean.
	 */
	public BeanPropertyArgument(Object bean, String propName, Class propClass, Object oldValue, Object newValue)
	{
		super(propName, propClass, oldValue, newValue);
		// The bean reference identifies which model the property change targets.
		this.bean = bean;
	}
	
	public Object getBean()
	{
		return bean;
	}
	
	private Object bean;
}
