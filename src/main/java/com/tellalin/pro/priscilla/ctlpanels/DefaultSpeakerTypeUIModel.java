/*
 * Holds the state of a speaker-type panel: the selectable EQ type names, the chosen family EQ
 * type, an ordered list of subzones and two capacity values. Every setter here reports the old and
 * new values through the inherited property-change or subzone events. Subzones come from
 * createSubzone as inner objects, so their own setters fire through the model that created them,
 * with the subzone as source. AddSubzoneCommand carries a model and a subzone in its Argument and
 * adds the subzone when run. The no-argument constructor starts with the single type "No EQ",
 * selected, and no subzones.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.command.AbstractCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * A speaker type selection panel model, with configureable speaker types and subzones.
 * @see SpeakerTypeUI
 */
public class DefaultSpeakerTypeUIModel extends AbstractSpeakerTypeUIModel {

  /** The default speaker type. */
    private static final String SPEAKER_TYPE;

    /** The default list of valid speaker types. */
    private static final Vector VALID_SPEAKER_TYPES;
    /**
     * Shared empty default for the no-argument constructor; constructors copy it, so instances
     * never add to this list.
     */
    private static final List SUBZONES = new ArrayList();
    static {
      // The default type is both the initially selected type and the only entry of the default
      // valid-type list.
      SPEAKER_TYPE = "No EQ";
      VALID_SPEAKER_TYPES = new Vector();
      VALID_SPEAKER_TYPES.add(SPEAKER_TYPE);
    }

    private Vector m_validSpeakerTypes;
    private String m_speakerType;
    private List m_subzones;

    public DefaultSpeakerTypeUIModel() {
        this(VALID_SPEAKER_TYPES, SPEAKER_TYPE, SUBZONES);
    }

    /**
     * Construct a new DefaultSpeakerTypeUIModel with specified parameters
     */
    public DefaultSpeakerTypeUIModel(Collection validSpeakerTypes,
                                     String speakerType,
                                     Collection subzones)
    {
        // Both collections are copied, so later changes to the caller's collections do not reach
        // the model; a null collection makes these copies throw NullPointerException. The speaker
        // type is not checked against the valid list.
        m_validSpeakerTypes = new Vector(validSpeakerTypes);
        m_speakerType = speakerType;
        m_subzones = new ArrayList(subzones);

    }

    public SpeakerTypeUIModel.Subzone createSubzone(Loudspeaker speakerType,
        String subzoneName,
        int speakerQty,
        double speakerTap) {
        // Builds an inner subzone tied to this model without adding it; pass the result to
        // addSubzone or to AddSubzoneCommand to put it in the list.
        return new DefaultSubzone(speakerType, subzoneName, speakerQty, speakerTap);
    }

    public static class AddSubzoneCommand
        extends AbstractCommand
    {
        AddSubzoneCommand()
        {
            super("SpeakerTypeUI.addSubzoneCommand", true);

            // undoit is left empty, in line with the non-undoable flag set here.
            setUndoable(false);
            setDocumentSpecific(true);
        }

        protected void doit(Object object)
        {
            Argument arg = (Argument)object;
            // A null argument, model or subzone makes the command do nothing rather than fail.
            if (null != arg && null != arg.m_model && null != arg.m_subzone) {
                arg.m_model.addSubzone(arg.m_subzone);
            }
        }

        protected void undoit(Object object)
        {
        }

        public static class Argument
        {
            SpeakerTypeUIModel m_model;
            SpeakerTypeUIModel.Subzone m_subzone;

            public Argument(SpeakerTypeUIModel model,
                            SpeakerTypeUIModel.Subzone subzone)
            {
                m_model = model;
                m_subzone = subzone;
            }
        }
    }

    /**
     * Non-static, so each subzone's setters reach fireSubzonePropertyChange on the owning model;
     * each setter sends the old and new value under its own property name, e.g.
     * setSpeakerQuantity(4) after 2 fires "subzoneSpeakerQuantity" with 2 and 4.
     */
    private class DefaultSubzone implements SpeakerTypeUIModel.Subzone {
        private Loudspeaker m_speakerType;
        private String m_subzoneName;
        private int m_speakerQty;
        private double m_speakerTap;

        public DefaultSubzone(Loudspeaker speakerType,
            String subzoneName,
            int speakerQty,
            double speakerTap) {

            m_speakerType = speakerType;
            m_subzoneName = subzoneName;
            m_speakerQty = speakerQty;
            m_speakerTap = speakerTap;
        }

        public String getSubzoneName() {
            return m_subzoneName;
        }

        public void setSubzoneName(String name) {
            String oldValue = m_subzoneName;
            m_subzoneName = name;
            fireSubzonePropertyChange(this, "subzoneName", oldValue, m_subzoneName);
        }

        public Loudspeaker getSpeakerType() {
            return m_speakerType;
        }

        public void setSpeakerType(Loudspeaker speakerType) {
            Loudspeaker oldValue = m_speakerType;
            m_speakerType = speakerType;
            fireSubzonePropertyChange(this, "subzoneSpeakerType", oldValue, m_speakerType);
        }

        public int getSpeakerQuantity() {
            return m_speakerQty;
        }

        public void setSpeakerQuantity(int qty) {
            Integer oldValue = new Integer(m_speakerQty);
            m_speakerQty = qty;
            fireSubzonePropertyChange(this, "subzoneSpeakerQuantity", oldValue, new Integer(m_speakerQty));
        }

        public double getSpeakerTap() {
            return m_speakerTap;
        }
        public void setSpeakerTap(double tap) {
            Double oldValue = new Double(m_speakerTap);
            m_speakerTap = tap;
            fireSubzonePropertyChange(this, "subzoneSpeakerTap", oldValue, new Double(m_speakerTap));
        }

  }

    public void setValidSpeakerTypes(Collection speakerTypes) {
        Vector oldValue = m_validSpeakerTypes;
        // Replaces the stored Vector rather than editing it, so listeners receive distinct old and
        // new objects to compare.
        m_validSpeakerTypes = new Vector(speakerTypes);
        firePropertyChange("validSpeakerTypes", oldValue, m_validSpeakerTypes);
    }

    public Vector getValidSpeakerTypes() {
        return m_validSpeakerTypes;
    }

  /**
   * The family EQ type is kept in m_speakerType, the same field the constructor fills from its
   * speakerType argument.
   */
  public void setFamilyEQType(String speakerType) {
      String oldValue = m_speakerType;
      m_speakerType = speakerType;
      firePropertyChange("familyEQType", oldValue, m_speakerType);
  }

    public String getFamilyEQType() {
        return m_speakerType;
    }


    public void addSubzone(SpeakerTypeUIModel.Subzone subzone) {
        // Appends to the end, so a new subzone's index equals the previous count; the list accepts
        // the same subzone twice.
        m_subzones.add(subzone);
        fireSubzoneAdded(subzone);
    }

    public void removeSubzone(SpeakerTypeUIModel.Subzone subzone) {
        m_subzones.remove(subzone);
        fireSubzoneRemoved(subzone);
    }

    public int getSubzoneCount() {
        return m_subzones.size();
    }

    public SpeakerTypeUIModel.Subzone getSubzoneAt(int subzoneIndex) {
        // Indexes follow insertion order; an index outside 0 to count minus one throws
        // IndexOutOfBoundsException from the list.
        return (SpeakerTypeUIModel.Subzone) m_subzones.get(subzoneIndex);
    }

    /*
      This implementation has subzones as a list
      So we will have to iterate through the collection to find
      the index!
    */
    public int getSubzoneIndex(SpeakerTypeUIModel.Subzone subzone)
    {
        // Returns -1 when the subzone is absent; DefaultSubzone does not override equals, so its
        // instances match by identity.
        return m_subzones.indexOf(subzone);
    }

  /**
   * Holds value of property remainingCapacity.
   */
  private double remainingCapacity;

  /**
   * Holds value of property maximumCapacity.
   */
  private double maximumCapacity;

  /**
   * Returns the remaining capacity.
   * @return the remaining capacity.
   */
  public double getRemainingCapacity() {
      // Both capacity values start at 0.0 and change only through their setters, each of which
      // fires a change event.
      return this.remainingCapacity;
  }

  /**
   * Sets the remaining capacity.
   * @param remainingCapacity the remaining capacity.
   */
  public void setRemainingCapacity(double remainingCapacity) {
      double oldValue = this.remainingCapacity;
      this.remainingCapacity = remainingCapacity;
      firePropertyChange("remainingCapacity", oldValue, remainingCapacity);
  }

  public double getMaximumCapacity() {
    return this.maximumCapacity;
  }

  public void setMaximumCapacity(double maximumCapacity) {
      double oldValue = this.maximumCapacity;
      this.maximumCapacity = maximumCapacity;
      firePropertyChange("maximumCapacity", oldValue, maximumCapacity);
  }

}
