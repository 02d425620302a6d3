package com.tellalin.pro.command;

/**
 * Factory creating ObjectArrayArguments with the model of a ModelOwner.
 */
public class ObjectArrayArgumentFactory implements ArgumentFactory {

    private ModelOwner modelOwner;


    public ObjectArrayArgumentFactory( ModelOwner s ) {
        modelOwner = s;
    }

    /**
     * Create an ObjectArrayArgument out of the new and old objects.
     */
    public Object createArgument( Trigger trigger, Command command,
                                  Object newSemanticObject, Object oldSemanticObject )
    {
        // The model is read from the owner each time an argument is created. Both values must be
        // Object[] or null, otherwise the cast throws ClassCastException.
        return new ObjectArrayArgument(  modelOwner.getModel(), (Object[])newSemanticObject,
                                         (Object[])oldSemanticObject );
    }
}
