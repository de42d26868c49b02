package dorlaro.animal_tamer.Utils;

public class Reference {

    /**
     * Applied again after the animal's name so formatting carries on past it.
     */
    public static String colorCode = "§6§l"; //used for colored text around the mod
}
