package com.selrira.easyhardcore.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.selrira.easyhardcore.EasyHardcore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * Keeps the mod's settings in one shared instance that get() returns. load() resets it to the
 * field defaults, then reads config/easyhardcore.json through Gson, or writes the defaults there
 * when the file is absent. A failed read, parse or write is logged and leaves the defaults in
 * place.
 */
public class EasyHardcoreConfig {

    private static final Path FILE = Path.of("config", "easyhardcore.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static EasyHardcoreConfig instance = new EasyHardcoreConfig();

    public boolean regenEnabled = true;
    public float regenAmount = 1.0f;
    public boolean fireProtectionEnabled = true;
    public float fireDamageReduction = 0.5f;
    public boolean mobDropsEnabled = true;
    public boolean piglinTradeInstant = true;
    public boolean oreDoubleDropEnabled = true;
    public float oreTripleDropChance = 0.25f;
    public int duplicateKey = 71;

    public static void load() {
        instance = new EasyHardcoreConfig();
        try {
            if (Files.exists(FILE)) {
                // Keys missing from the file keep their field defaults because Gson uses the
                // no-argument constructor; an empty file makes fromJson return null, which
                // requireNonNull turns into a caught exception.
                instance = Objects.requireNonNull(GSON.fromJson(Files.readString(FILE), EasyHardcoreConfig.class), "fichier vide");
            } else {
                Files.createDirectories(FILE.getParent());
                Files.writeString(FILE, GSON.toJson(instance));
            }
        } catch (IOException | JsonParseException | NullPointerException e) {
            EasyHardcore.LOGGER.error("Configuration illisible, valeurs par défaut : {}", e.getMessage());
        }
    }

    public static EasyHardcoreConfig get() {
        return instance;
    }
}
