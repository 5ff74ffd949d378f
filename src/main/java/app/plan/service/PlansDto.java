package app.plan.service;

import java.util.List;

/**
 * The answer of GET /eden/ExposeV1/plans, read by Moshi's reflective adapter (a Java class: the
 * app's Moshi has no Kotlin adapter factory).
 */
public final class PlansDto {
    public List<Plan> plans;

    /** One plan of the list, as the self-care API spells its fields. */
    public static final class Plan {
        public String id;
        public String name;
        public String description;
        public String shortDescription;
        public String terms;
        public String value;
        public String valueDesc;
        public String icon;
        public int compliantType;
    }
}
