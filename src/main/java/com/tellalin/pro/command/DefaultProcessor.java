/*
 * Executes each command directly in the calling thread under a name that the dispatcher copies
 * into undo contexts and monitor events.
 */
package com.tellalin.pro.command;

public class DefaultProcessor implements Processor
    {

    /**
     * Leaves the name null until setName is called.
     */
    public DefaultProcessor()
                        {
        }

    
    public DefaultProcessor( String name )
                        {
        this.name = name;
        }
    

    public void doCommand( Command command, Object argument )
        {
        // A null command is reported on standard error and skipped.
        if ( command == null )
            {
            System.err.println( "Cannot process null command." );
            return;
            }
            
        command.execute( argument );
        }

                    

   public String getName()
        {
        return name;
        }
    
    
    public void setName( String name )
        {
        this.name = name;
        }
    
    
    protected String name;
    }
