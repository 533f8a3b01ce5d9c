/*
 * Named, ordered list of settings; each Setting adds itself when built, and addSetting returns the
 * group so calls can chain, without checking for duplicates.
 */
package client.config;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public class SettingGroup {
   private final String name;
   private final ObjectList<Setting> settings = new ObjectArrayList();

   public SettingGroup(String name) {
      this.name = name;
   }

   public SettingGroup addSetting(Setting setting) {
      this.settings.add(setting);
      return this;
   }

   public String getName() {
      return this.name;
   }

   public ObjectList<Setting> getSettings() {
      return this.settings;
   }
}
