/*
 * Fixed lookup from a PlanTier ordinal to a case number: FREE gives 1, PRO gives 2, and any other
 * tier keeps 0.
 */
package app.main;

import app.plan.PlanTier;

/** Maps plan tiers to their switch case indices. */
public abstract class PlanTypeMapper {
    public static final int[] $SwitchMap$app$plan$PlanTier;

    static {
        // Sized by the tier count, so each ordinal has a slot and unmapped ones stay 0.
        int[] mapping = new int[PlanTier.values().length];
        try {
            // If a tier constant is missing at run time, the error is swallowed and its slot stays
            // 0.
            mapping[PlanTier.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlanTier.PRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$plan$PlanTier = mapping;
    }
}
