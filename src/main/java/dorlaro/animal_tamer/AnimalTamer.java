/*
 * Plug-in entry point. On enable it keeps itself in a static field, writes the default config.yml
 * if it is absent and shares the loaded config through Config. It then reads data.yml into
 * dataFile before the pet setup, registry, event listener and two commands are set up. A
 * once-a-second timer is started last. saveCustomConfig writes dataFile back to the same file,
 * printing the stack trace instead of throwing when the write fails.
 */
package dorlaro.animal_tamer;

import dorlaro.animal_tamer.Registry.EntityRegistry;
import dorlaro.animal_tamer.Utils.NetherPortalCorrector;
import dorlaro.animal_tamer.Utils.ReloadEntityCommand;
import dorlaro.animal_tamer.Utils.StateEntityCommand;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AnimalTamer extends JavaPlugin{
	public static AnimalTamer instance;
	public FileConfiguration dataFile;
	
	@Override
	public void onEnable(){
		instance = this;
		saveDefaultConfig();
		Config.config = getConfig();
		dataFile = YamlConfiguration.loadConfiguration(getDataFile());
		EPet.init();
		EntityRegistry.load();
		getServer().getPluginManager().registerEvents(new ModEvents(), this);
		ReloadEntityCommand.init();
		StateEntityCommand.init();
		// Both the delay and the period are 20 ticks, so the first run comes one second after
		// start. JobsTest ticks exactly 20 before it checks the goals.
		new NetherPortalCorrector(getServer()).runTaskTimer(this, 20, 20);
	}
	
	public void saveCustomConfig(){
		try{
			dataFile.save(getDataFile());
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	private File getDataFile(){
		return new File(getDataFolder(), "data.yml");
	}
}
