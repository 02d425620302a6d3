package com.tellalin.pro.lisamarie.algorithms.layout;

/**
 * Singleton bass box layout built on the shared behaviour of
 * AbstractBassBoxLayout.
 */

public class GenericBassBoxLayout extends AbstractBassBoxLayout
{
    /**
     * The Singleton instance.
     */
    private static volatile BassBoxLayout theInstance = null;

    /**
     * Private constructor to enforce Singleton pattern.
     */
    private GenericBassBoxLayout()
    {
    }

    /**
     * The Singleton instance create.
     * 
     * @return Singleton instance.
     */
    public static BassBoxLayout theInstance()
    {
        if (theInstance == null)
        {
            // Locks on the BassBoxLayout class object, loaded by name on first use and cached in
            // bassBoxLayoutClass. The second null check stops two racing threads from creating two
            // instances.
            synchronized ((bassBoxLayoutClass) == null ? bassBoxLayoutClass = classForName(
                "com.tellalin.pro.lisamarie.algorithms.layout.BassBoxLayout" ) : bassBoxLayoutClass)
            {
                if (theInstance == null)
                {
                    theInstance = new GenericBassBoxLayout();
                }
            }
        }

        return theInstance;
    }

    protected void finalize()
    {
    }

    static Class bassBoxLayoutClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup fits inside the synchronized expression.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
