/*
 * Scores loudspeaker configurations by writing penalties into them, and chooses among the scored
 * ones. evaluateLoudspeakerConfig gets price and appearance penalties from the
 * SystemObjectiveFunction singleton. It adds up acoustic penalties across the listening areas
 * using AcousticObjectiveFunction and stores all four penalties in the config.
 * evaluateSystemConfig then sums the stored penalties of each room's best config into the system
 * config. The selection methods read the stored penalties and share one rule: a config whose
 * acoustic penalty is above zero fails.
 */
package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticObjectiveFunction;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemObjectiveFunction;

public abstract class AbstractEvaluator implements Evaluator
  {
  /*-------------------------------------------------------------------------*/
  /* Purpose: Analyze the configurations saves the results of analysis as
  	penalties in the config objects.
  */

  public void evaluateLoudspeakerConfig( LoudspeakerConfiguration config, Facility facility, AcousticSpace acousticSpace )
    {
    double acousticPenalty = 0.0;
    double pricePenalty = 0.0;
    double appearancePenalty = 0.0;
    // Nothing in this method changes this value, so it always stores an ease-of-use penalty of
    // zero.
    double easeOfUsePenalty = 0.0;

    /* ---------- price penalty ----------- */

    SystemObjectiveFunction sysObFxn = SystemObjectiveFunction.theInstance();
    // The price penalty comes from the config's loudspeaker price; the appearance penalty takes no
    // input from the config.
    pricePenalty = sysObFxn.getSystemPricePenalty( config.getLoudspeakerPrice() );
    appearancePenalty = sysObFxn.getAppearancePenalty();

    /* ---------- acoustic penalty ----------- */

    ListeningArea[] listeningAreas = facility.getSpaceAreas( acousticSpace );
    // Records are indexed in step with the listening areas. The loop runs over the areas, so there
    // must be at least as many records as areas, or an ArrayIndexOutOfBoundsException is thrown.
    AcousticMeasureRecord[] recordIterator = config.getAcousticMeasureRecords();

    // True only when the config has no bass units; the same flag is passed to the objective
    // function for every record.
    boolean ignoreBassFlag = (config.getNumBass() == 0);
    if (debug)
      System.out.println("Evaluator.. Number of Bass: " + config.getNumBass() + ", ignoreBassFlag = " + ignoreBassFlag);

    /* --------------------------------
    	Score the acoustics of the listening areas
    */

    for (int i = 0; i < listeningAreas.length; i++)
      {
      AcousticMeasureRecord record = recordIterator[i];
      // Uses & rather than &&, so all three operands are evaluated on every pass, including the
      // bass SPL lookup. The dump happens only with debug on, bass present and bass SPL below
      // 50.0.
      if (debug & (config.getNumBass() > 0) & (record.getActualAcousticMeasures().getBassSPL() < 50.0) )
        config.dump(true);

      AcousticObjectiveFunction ofxn = AcousticObjectiveFunction.theInstance();
      ofxn.penalizeAcousticMeasures(record, ignoreBassFlag);
      AcousticMeasurePenalties measurePenalties = record.getAcousticMeasurePenalties();
      // Sums across areas. For example, two areas with total penalties 0.0 and 3.5 give 3.5, which
      // later makes this config fail selection.
      acousticPenalty += measurePenalties.getTotalPenalty();
      if (dump_evaluate_config)
        {
        System.out.println("\n>>>>>>>>>>>>>>>>>>>   evaluateLoudspeakerConfig");
        config.dump(true);
        measurePenalties.dump();
        }
      }

    /* --------------------------------
    	Store the results in the config
    */

    SystemRequirementPenalties penalties = config.getSystemRequirementPenalties();
    // These setters overwrite the stored values, so evaluating a config again replaces its
    // penalties rather than adding to them.
    penalties.setAcousticPenalty(acousticPenalty);
    penalties.setPricePenalty(pricePenalty);
    penalties.setAppearancePenalty(appearancePenalty);
    penalties.setEaseOfUsePenalty(easeOfUsePenalty);
    }

  /**
   * Penalizes a single record exactly as the loop above does, but leaves the config's
   * SystemRequirementPenalties untouched.
   */
  public void evaluateAcoustics( LoudspeakerConfiguration config, AcousticMeasureRecord record )
    {
    boolean ignoreBassFlag = (config.getNumBass() == 0);
    if (debug)
      System.out.println("Evaluator.. Number of Bass: " + config.getNumBass() + ", ignoreBassFlag = " + ignoreBassFlag);

    if (debug & (config.getNumBass() > 0) & (record.getActualAcousticMeasures().getBassSPL() < 50.0) )
      config.dump(true);

    AcousticObjectiveFunction ofxn = AcousticObjectiveFunction.theInstance();
    ofxn.penalizeAcousticMeasures(record, ignoreBassFlag);
    }

  /*-------------------------------------------------------------------------*/
  /* Purpose: Evaluate the system configuration picking the best configurations
  	for each room.
  */

  public void evaluateSystemConfig( SystemConfiguration config )
    {
    // Initialize places for summing
    double acousticPenalty = 0.0;
    double pricePenalty = 0.0;
    double appearancePenalty = 0.0;
    double easeOfUsePenalty = 0.0;

    // Pull submitted config result info for each room
    LoudspeakerConfiguration[] loudspeakerConfigs = config.getBestSpaceConfigs();

    // Sum up the results for each room
    for (int i = 0; i < loudspeakerConfigs.length; i++)
      {
      LoudspeakerConfiguration loudspeakerConfig = loudspeakerConfigs[i];
      SystemRequirementPenalties penalties = loudspeakerConfig.getSystemRequirementPenalties();
      acousticPenalty += penalties.getAcousticPenalty();
      pricePenalty += penalties.getPricePenalty();
      appearancePenalty += penalties.getAppearancePenalty();
      easeOfUsePenalty += penalties.getEaseOfUsePenalty();
      }

    // Store
    SystemRequirementPenalties penalties = config.getSystemRequirementPenalties();
    penalties.setAcousticPenalty(acousticPenalty);
    penalties.setPricePenalty(pricePenalty);
    penalties.setAppearancePenalty(appearancePenalty);
    penalties.setEaseOfUsePenalty(easeOfUsePenalty);
    }

  /*-------------------------------------------------------------------------*/
  /* Purpose: Pick the best config from those submitted
  */

  public LoudspeakerConfiguration getBestLoudspeakerConfiguration( LoudspeakerConfiguration[] loudspeakerConfigurations )
    {
    if (debug_pricing)
      System.out.println("\n\n\n-------------------------------\ngetBestLoudspeakerConfiguration\n-------------------------------\n\n");

    // Starts at the largest double, so the first passing config with a finite penalty always
    // replaces it.
    double lowestPenalty = Double.MAX_VALUE;
    LoudspeakerConfiguration bestConfig = null;
    double priceOfChosen = 0.0D;

    /* ------------------------------------
         Iterate over submitted configs, to find
      the one with the lowest penalty
    */

    for (int i = 0; i < loudspeakerConfigurations.length; i++)
      {
      LoudspeakerConfiguration config = loudspeakerConfigurations[i];
      SystemRequirementPenalties p = config.getSystemRequirementPenalties();
      double penalty = p.getTotalPenalty();
      // Holds the price penalty, not a raw price; it is used only for debug output.
      double price = p.getPricePenalty();

      if (debug_pricing)
        {
        System.out.println("\n   dump penalties for config [" + i + "] penalty: " + penalty + ", price $" + price);
        p.dump();
        System.out.println("");
        }

      // Any positive acoustic penalty disqualifies the config, whatever its total. Zero and
      // negative values pass, the same rule that getNumAcceptableConfigs uses.
      if (p.getAcousticPenalty() > 0.0D )
        continue; // FAIL CONFIG  -- must meet all acoustic requirements

      // See if this config is better than what we have

      if (penalty < lowestPenalty)
        {
        if (debug_pricing)
          {
          System.out.println("Lower Penalty <" + penalty + "> replaces <" + lowestPenalty + ">\n\n");
          if (price > priceOfChosen)
            System.out.println("$$ Price " + price + " is HIGHER than old: " + priceOfChosen);
          }
        lowestPenalty = penalty;
        priceOfChosen = price; // price of best config
        bestConfig = config;
        }
      } //-------------------------------------

    if (debug_pricing)
      System.out.println(" return from getBestLoudspeakerConfiguration\n");

    /* --------------------------------
         Report when none acceptable
    */

    if ( (bestConfig == null) & (debug || debug_all_fail) )
      {
      if (debug_all_fail )
        {
        System.out.println("\n\n");
        System.out.println("!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!");
        System.out.println("No systems meet acoustic requirements. Summary:\n");
        }
      for (int i = 0; i < loudspeakerConfigurations.length; i++)
        {
        LoudspeakerConfiguration config = loudspeakerConfigurations[i];
        SystemRequirementPenalties p = config.getSystemRequirementPenalties();
        String name = config.getLoudspeakerSystemName();
        if (debug_all_fail )
          {
          System.out.println("\n--------------------------------------------");
          System.out.println("  config [" + i + "] <" + name + "> FAILED");

          System.out.println("Bass Variance Penalty: " + config.getBassVariancePenalty());
          System.out.println("Mid  Variance Penalty: " + config.getMidVariancePenalty());
          System.out.println("Bass Range Penalty: " + config.getBassRangePenalty());
          System.out.println("Mid  Range Penalty: " + config.getMidRangePenalty());
          System.out.println("Loudness Penalty: " + config.getSPLPenalty());

          System.out.println("--------------------------------------------\n");

          System.out.println("dumpBasics");

          System.out.println("SystemRequirementPenalties:");
          p.dump();
          }
        else
          {
          System.out.println("\n--------------------------------------------");
          System.out.println("  config [" + i + "] <" + name + "> FAILED");
          System.out.println("--------------------------------------------");
          config.dumpBasics();
          System.out.println("--------------------------------------------\n");
          }
        }
      if (debug_all_fail )
        System.out.println("\n!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!?!");
      }
    return bestConfig;
    }

  /*-------------------------------------------------------------------------*/

  public int getNumAcceptableConfigs( LoudspeakerConfiguration[] configList )
    {
    int numOK = 0;

    for (int i = 0; i < configList.length; i++)
      {
      SystemRequirementPenalties p = configList[i].getSystemRequirementPenalties();
      // Counts the configs that would pass the acoustic test in getBestLoudspeakerConfiguration.
      if (p.getAcousticPenalty() <= 0.0)
        numOK++;
      }

    return numOK;
    }

  /*-------------------------------------------------------------------------*/

  public LoudspeakerSystem[] getAcceptableConfigSystems( LoudspeakerConfiguration[] configList )
    {
    // Keeps input order and does not remove duplicates: two passing configs built on the same
    // system add it twice.
    java.util.Vector compatibleSystems = new java.util.Vector();

    for (int i = 0; i < configList.length; i++)
      {
      SystemRequirementPenalties p = configList[i].getSystemRequirementPenalties();
      if (p.getAcousticPenalty() <= 0.0)
        compatibleSystems.add(configList[i].getLoudspeakerSystem());
      }

    // Sizing the array exactly lets toArray fill and return this array; with no passing configs
    // the result is empty, not null.
    LoudspeakerSystem[] data = new LoudspeakerSystem[compatibleSystems.size()];
    data = (LoudspeakerSystem[])compatibleSystems.toArray(data);
    return data;
    }

  /*-------------------------------------------------------------------------*/
  /* Members */

  private boolean debug = false;
  private boolean debug_pricing = false;
  private boolean dump_evaluate_config = false;
  protected boolean debug_all_fail = false;
  }
