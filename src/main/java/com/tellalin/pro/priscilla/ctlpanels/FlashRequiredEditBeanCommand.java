package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.EditBeanCommand;

import java.awt.Component;

/**
 * An edit bean command that shows the flash-required dialog after executing.
 */
public class FlashRequiredEditBeanCommand extends EditBeanCommand
{
  private Component m_parentComponent;

  /**
   * Undoable by default.
   */
  public FlashRequiredEditBeanCommand(Component parentComponent, String beanKey, Object model)  {
    super(beanKey, model, true);
    m_parentComponent = parentComponent;
  }

   public FlashRequiredEditBeanCommand(Component parentComponent,
                                     String beanKey,
                                     Object model,
                                     boolean undoable)
  {
    super( beanKey, model, undoable );
    m_parentComponent = parentComponent;
  }

  public Component getParentComponent() {
    return m_parentComponent;
  }

  // Opportunity for derived classes to do any thing beforehand
  protected void predoit(Object commandArgument) {
  }

  // Opportunity for derived classes to specifically determine if flash is required
  protected boolean isFlashRequired(Object commandArgument) {
    return true;
  }

  /**
   * Execute this command.
   *
   * @param commandArgument  the command argument
   */
  protected void doit(Object commandArgument)
  {
      predoit(commandArgument); // opportunity for derived classes to do any thing beforehand
      super.doit(commandArgument);
      // Checked after the edit is applied, so overrides see the edited state. If super.doit
      // throws, no dialog is shown.
      if (!isFlashRequired(commandArgument)) {
         return;
      }
      ControlPanelUtilities.showFlashRequiredDialog(m_parentComponent);
  }
}
