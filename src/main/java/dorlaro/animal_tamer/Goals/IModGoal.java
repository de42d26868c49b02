package dorlaro.animal_tamer.Goals;

/**
 * Marker interface for the goals added by this mod.
 */
public interface IModGoal {
}
