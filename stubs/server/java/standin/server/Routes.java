// Part of the API stand-in (see ApiServer): the endpoints, one class per group of jobs.
package standin.server;

final class Routes {
    private Routes() {
    }

    static void register(ApiServer s) {
        SettingsRoutes.register(s);
        MeasurementRoutes.register(s);
        CausesRoutes.register(s);
        MedicationRoutes.register(s);
        ActivityRoutes.register(s);
        SurveyRoutes.register(s);
        AccountRoutes.register(s);
        HomeRoutes.register(s);
        SamsungRoutes.register(s);
        s.deviceData = DeviceDataRoutes.register(s);
        s.location = LocationRoutes.register(s);
    }
}
