/*
 * Declares the operations of an area layout engine. It estimates a whole loudspeaker system for an
 * acoustic space and facility as a LayoutNode. It places wall mid-high module pairs and bass
 * modules into a continuous listening area, assigns module quantities to the area's regions, and
 * aligns satellites on a chosen node. Only signatures appear here, so call order and state rules
 * belong to the implementations. Because it extends LayoutConstants, implementors can use those
 * constants without qualification.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;

import java.awt.geom.Area;

/**
 *  The AreaConfigurator makes layouts in 3d continuous area environments.
 *  the configurator uses a single layout node to hold the all module layout hypotheses.
 *  system level features such as aiming, splitting timing, and phase are managed by the 
 *  parent objects.
 * 
 **/
public interface AreaConfigurator extends LayoutConstants
{    
      LayoutNode estimateSystem(AcousticSpace space, LoudspeakerSystem system, Facility facility);
      
      void layoutWallMidHighs(AcousticSpace space, ContinuousListeningArea area, Loudspeaker mod1, 
                              Loudspeaker mod2, LoudspeakerConfiguration lsconfig, LayoutNode node, 
                              Facility facility, int overlap);
      
      /**
       * This overload differs from the previous one only by the trailing enterprise flag.
       */
      void layoutWallMidHighs(AcousticSpace space, ContinuousListeningArea area, Loudspeaker mod1, 
                              Loudspeaker mod2, LoudspeakerConfiguration lsconfig, LayoutNode node,
                              Facility facility, int overlap, boolean enterprise);  
      
      int layoutBassModules(AcousticSpace space, ContinuousListeningArea area, Loudspeaker bass, 
                            LoudspeakerConfiguration lsconfig, LayoutNode node, Facility facility);      
                   
      void setBassQuantitiesToRegions(LayoutNode node, ContinuousListeningArea area);
      void setMidQuantitiesToRegions(LayoutNode node, ContinuousListeningArea area);
      void setFillQuantitiesToRegions(LayoutNode node, ContinuousListeningArea area);
      
      
      LayoutNode newLayoutNode();
      /**
       * This overload takes a level count and bass and mid indexes, which the no-argument form
       * does not.
       */
      LayoutNode newLayoutNode(int levels, int bassIndex, int midIndex);
      
      double getThrowDistance(double distance, double offset);
     
      boolean hasUnreachableArea(Facility facility, AcousticSpace space, Loudspeaker mid);
      Area getUnreachableArea(Facility facility, AcousticSpace space, Loudspeaker mid);

      /**
       * The plain and trim forms take the same chosen node and loudspeaker system.
       */
      void satelliteAllignment(LayoutNode bestNode, LoudspeakerSystem system);
      void satelliteAllignmentTrim(LayoutNode bestNode, LoudspeakerSystem system);   
}
