// Stand-in for Bukkit's VehicleExitEvent.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;

public record VehicleExitEvent(Pig getVehicle, Player getExited) {}
