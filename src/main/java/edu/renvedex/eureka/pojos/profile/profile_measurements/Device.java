package edu.renvedex.eureka.pojos.profile.profile_measurements;

/**
 * A device that reported a profile measurement. Parsed as part of the list and kept; nothing reads
 * its fields.
 */
public class Device {
}
