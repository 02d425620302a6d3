/*
 * Manual run of the multi-value slider: it prints the component, exercises whole and single slider
 * labels, shows it in a frame, then turns on ticks, labels and snapping, and finally changes the
 * maximum and one value. Console output and the pauses let a person watch each step; nothing is
 * checked automatically.
 */
package com.tellalin.pro.ui.multislider;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JSlider;

public class MultiSliderTest {
	
	public static void main (String [] arg)
	{
		System.out.println("TESTING...");
		System.out.println("\n");
		
		System.out.println("you = new MultiSlider(3,-3,3);\n");
		// Three values in the range -3 to 3, each starting at (3 + -3) / 2 = 0.
		MultiSlider you = new MultiSlider(3,-3,3);
		
		
		System.out.println(you);
		
		System.out.println("you.getSliderLabels();");
		// No label has been set yet, so this array is empty.
		String sliderlabels[] = you.getSliderLabels();
		for (int i=0;i<sliderlabels.length;i++)
			System.out.print(sliderlabels[i]+",");
		
		System.out.println("you.setSliderLabels(toto);\n");
		you.setSliderLabels("toto");

		System.out.println("you.setSliderLabels(toto);\n");
		// Repeats the same text on all three labels, so no change is found and no event is fired.
		you.setSliderLabels("toto");

		System.out.println("you.setSliderLabels(toto);\n");
		you.setSliderLabels("momo");
		
		System.out.println("you.getSliderLabels();");
		sliderlabels = you.getSliderLabels();
		for (int i=0;i<sliderlabels.length;i++)
			System.out.print(i+"|"+sliderlabels[i]+",");
		
		System.out.println("you.setSliderLabels(1,mpmo);\n");
		you.setSliderLabel(1,"mpmo");
		
		// These plain sliders are never added to the frame; their standard label tables are
		// discarded.
		JSlider test = new JSlider(JSlider.VERTICAL,-3,3,0);
		JSlider test1 = new JSlider(JSlider.VERTICAL,-3,3,0);
		JSlider test2 = new JSlider(JSlider.VERTICAL,-3,3,0);
		
		test.setMajorTickSpacing(3);
		test1.setMajorTickSpacing(3);
		test2.setMajorTickSpacing(3);
		test.setMinorTickSpacing(1);
		test1.setMinorTickSpacing(1);
		test2.setMinorTickSpacing(1);
		test.createStandardLabels(25);
		test1.createStandardLabels(25);
		test2.createStandardLabels(25);
		
		
		JFrame frame = new JFrame(); 
		frame.addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				System.exit(0);
		  	}
		});
		frame.getContentPane().add(you);
		frame.pack();
		frame.show();
		you.setPaintSliderLabels(true);
	
		try {Thread.sleep(1000); }
		catch (Exception e){}
		System.out.println("SECOND TEST BEGINNING");
		you.setMajorTickSpacing(3);
		you.setMinorTickSpacing(1);
		you.setPaintTicks(true);
		you.createStandardLabels(25);
		// With no label table yet and major spacing 3, this builds standard labels at -3, 0 and 3.
		you.setPaintLabels(true);
		you.setPaintSliderLabels(true);
		you.setSnapToTicks(true);
		you.setSliderLabel(0,"Low");
		you.setSliderLabel(1,"Medium");
		you.setSliderLabel(2,"High");
		you.revalidate();
		you.repaint();
		
		you.getModel();
		
		try {Thread.sleep(10000); }
		catch (Exception e){}
		System.out.println("SETTING MAXIMUM");
		frame.repaint();
		
		
		System.out.println("VAL"+test.getValue());
		System.out.println("VAL"+test1.getValue());
		System.out.println("VAL"+test2.getValue());
		test.revalidate();
		test1.revalidate();
		test2.revalidate();
		test.repaint();
		test1.repaint();
		test2.repaint();
		


		you.setMaximum(6);
		you.setValue(1,3);
    }
    
}
