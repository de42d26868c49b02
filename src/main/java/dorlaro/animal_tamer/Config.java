/*
 * Static getters that read boolean flags from the shared config, which must be assigned before any
 * getter runs; a missing key reads as false.
 */
package dorlaro.animal_tamer;

import org.bukkit.configuration.file.FileConfiguration;

public class Config{
	public static FileConfiguration config, data;
	
	public static boolean petEnabled(EPet pet){
		// The key is the constant's name in lower case, e.g. POLAR_BEAR reads "polar_bear".
		return config.getBoolean(pet.name().toLowerCase());
	}
	
	public static boolean vanillaFox(){
		return config.getBoolean("vanilla-fox");
	}
	
	public static boolean multipleItems(){
		return config.getBoolean("multiple-items");
	}
	
	public static boolean protection(){
		return config.getBoolean("protection");
	}
	
	public static boolean vanilla_protection(){
		return config.getBoolean("vanilla_protection");
	}
}
