/*
 * Writes and reads every registered setting through one settings file in the client data
 * directory.
 */
package client.config;

import com.cyvovia.bflib.fds.tag.FDSHelper;
import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.ClientManager;

public class SettingsIo {
   public static void saveAll() {
      String clientDir = ClientManager.getInstance().getDataDirectory() + "client/";
      // The existing file is read first, so stored keys that no setting overwrites are kept.
      FDSTagCompound config = FDSHelper.loadFDSTagCompound(clientDir + "settings");
      ClientConfig.settings.forEach((setting) -> setting.save(config));
      config.tag = "settings";
      FDSHelper.saveFDSTagCompound(clientDir + "settings", config);
      ClientConfig.dirty = false;
   }

   public static void loadAll() {
      String clientDir = ClientManager.getInstance().getDataDirectory() + "client/";
      FDSTagCompound config = FDSHelper.loadFDSTagCompound(clientDir + "settings");
      config.tag = "settings";
      // Each setting reads only its own key, so settings absent from the file keep their current
      // values.
      ClientConfig.settings.forEach((setting) -> setting.load(config));
   }
}
