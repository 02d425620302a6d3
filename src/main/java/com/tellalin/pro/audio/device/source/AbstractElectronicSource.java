/*
 * Base for electronic source devices. It keeps an ID, a tech sheet and an ordered list of program
 * materials attached to the source. Materials are added, removed and listed through the methods
 * below. Both dumpState variants print the device's descriptive data and then walk the same list.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractElectronicSource extends AbstractElectronicDevice implements ElectronicSource
{
    public AbstractElectronicSource()
    { }


    public void setID(int id)
    {
        ID = id;
    }


    public int getID()
    {
        return(ID);
    }

    /**
     * Null is rejected so the dump loops can call each material without checks; the same material
     * may still be added more than once.
     */
    public void addProgramMaterial( ProgramMaterial material )
    {
        if (material == null)
        {
            throw new IllegalArgumentException("Null Program Material");
        }
        programMaterials.add(material);
    }

    public boolean removeProgramMaterial( ProgramMaterial material )
    {
        // Removes only the first equal entry, and returns false when there is none.
        return(programMaterials.remove(material));
    }

    public ProgramMaterial[] getProgramMaterial()
    {
        // Presizing lets toArray fill this array, giving a copy of the list in insertion order; an
        // empty list gives a zero-length array.
        ProgramMaterial[] data = new ProgramMaterial[programMaterials.size()];
        data = (ProgramMaterial[])programMaterials.toArray(data);
        return(data);
    }

    public void clearProgramMaterial()
    {
        programMaterials.clear();
    }

    public int getNumberOfProgramMaterials()
    {
        return(programMaterials.size());
    }


    public void dumpState()
    {
        System.out.println("       This Electronic Source is : " + getModelName());

        if (techSheet != null)
        {
            techSheet.dump();
        }

        Iterator programMaterialIterator = programMaterials.iterator();
        while (programMaterialIterator.hasNext())
        {
            ProgramMaterial programMaterial = (ProgramMaterial)programMaterialIterator.next();
            programMaterial.dumpState();
        }
    }


    /**
     * Unlike the console version, product info and the tech sheet are written first, outside the
     * try, and the model name line follows them.
     */
    public void dumpState(BufferedWriter out)
    {
        if (productInfo != null)
        {
            productInfo.dumpProductPropertiesToFile(out);
        }

        if (techSheet != null)
        {
            techSheet.dumpToFile(out);
        }

        try
        {
            out.write("       This Electronic Source is : " + getModelName() + "\n");

            Iterator programMaterialIterator = programMaterials.iterator();
            while (programMaterialIterator.hasNext())
            {
                ProgramMaterial programMaterial = (ProgramMaterial)programMaterialIterator.next();
                programMaterial.dumpState(out);
            }
        }
        catch (IOException e)
        {
            // An IOException is reported on standard error, and the remaining materials are not
            // written.
            System.err.println("IO exception thrown: " + e);
        }
    }


    /**
     * Writes only the model name line and the system device ID line.
     */
    public void writeConfigFile(BufferedWriter out, String configName)
    {
        try
        {
            out.write(" Device Type " + getModelName() + "\n");
            out.write(" System Device ID " + getSystemDeviceID() + "\n");
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }

    }

    /**
     * Raw Vector of ProgramMaterial, so iteration casts each element.
     */
    protected Vector programMaterials = new Vector();
    protected int ID;
    protected SourceTechSheet techSheet;
}
