package com.galtedor.ihulu;

// Keys of the system config prefs; each is stored under its name.
public enum SystemConfig {
	ISFIRSTOPEN
}
