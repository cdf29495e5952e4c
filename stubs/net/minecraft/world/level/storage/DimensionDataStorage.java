// Minecraft stand-in: saved data are serialized CompoundTags in data/NAME.dat.
package net.minecraft.world.level.storage;

import java.io.*;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File folder;

    public DimensionDataStorage(File folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder, key + ".dat")))) {
                // This reads a Java-serialized tag and passes null registries, where Minecraft
                // reads compressed NBT with real registries and runs the data fixer.
                return factory.deserializer().apply((CompoundTag) in.readObject(), null);
            } catch (FileNotFoundException e) {
                return factory.constructor().get();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        folder.mkdirs();
        for (String name : cache.keySet()) {
            if (!cache.get(name).isDirty()) continue;
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name + ".dat")))) {
                out.writeObject(cache.get(name).save(new CompoundTag(), null));
            }
        }
    }
}
