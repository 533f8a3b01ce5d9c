// Stand-in for the maker's library com.cyvovia.bflib (FDS tag format): saving and loading a compound to and from a file.
package com.cyvovia.bflib.fds.tag;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * The file holds exactly what FDSTagCompound.writeData writes. Errors are printed, not thrown.
 */
public final class FDSHelper {

    private FDSHelper() {
    }

    public static FDSTagCompound loadFDSTagCompound(String path) {
        return loadFDSTagCompound(new File(path));
    }

    /** A missing or unreadable file gives an empty compound named after the file. */
    public static FDSTagCompound loadFDSTagCompound(File file) {
        FDSTagCompound compound = new FDSTagCompound(file.getName());
        if (!file.isFile()) {
            return compound;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file.toPath())))) {
            compound.readData(in);
        } catch (IOException e) {
            System.err.println("[FDS] Could not read " + file + ": " + e);
            return new FDSTagCompound(file.getName());
        }
        return compound;
    }

    /** Writes to a temporary file beside the target, then moves it into place. */
    public static void saveFDSTagCompound(String path, FDSTagCompound compound) {
        Path target = new File(path).getAbsoluteFile().toPath();
        Path temp = target.resolveSibling(target.getFileName() + ".tmp");
        try {
            Files.createDirectories(target.getParent());
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(temp)))) {
                compound.writeData(out);
            }
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("[FDS] Could not write " + target + ": " + e);
        }
    }
}
