/*
 * Immutable stats for one panel tier; Lombok @Data generates the getters and a constructor taking
 * all five fields.
 */
package solarpanels.helpers.models;

import lombok.Data;

@Data
public class ModelPanel {
    private final String panelName;
    private final double generationDay;
    private final double generationNight;
    private final double outputEnergy;
    private final double maxStorage;
}
