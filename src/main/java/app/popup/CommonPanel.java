/*
 * A COMMON-type PromptScreen whose refresh copies textField.m_94155_() into the TextSetting and
 * then passes parentScreen to f_96541_.m_91152_.
 */
package app.popup;

import client.config.TextSetting;

import net.minecraft.client.gui.screens.Screen;

public class CommonPanel extends PromptScreen {
  private final TextSetting store;

  public CommonPanel(Screen prev, TextSetting store) {
    super(prev, InputType.COMMON);
    this.store = store;
  }

  @Override
  public void refresh() {
    store.setText(textField.m_94155_());
    f_96541_.m_91152_(parentScreen);
  }
}
