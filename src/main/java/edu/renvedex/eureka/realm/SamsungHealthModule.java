package edu.renvedex.eureka.realm;

import edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData;

import io.realm.annotations.RealmModule;

/**
 * Realm Samsung Step Count Module
 */
@RealmModule(classes = {StepCountReferenceData.class})
public class SamsungHealthModule {
}
