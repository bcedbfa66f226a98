package app.purchase.ui;

import gg.q_2;

import hg.h_2;

import java.util.List;

import sections.SectionHeader;

import app.subscription.SubscriptionField;

/**
 * Type codes must agree with DelegateBinder and ItemClickListener: 0 for product rows, 1 for
 * subscription fields, any other value for section headers.
 */
public final class ItemTypeMatcher extends h_2 implements q_2 {
    public final int type;

    public ItemTypeMatcher(int i) {
        super(3);
        this.type = i;
    }

    @Override
    public final Object a(Object obj, Object list, Object num) {
        List list2 = (List) list;
        ((Number) num).intValue();
        // Only the runtime type of obj decides the match.
        return matches(obj, list2);
    }

    public final Boolean matches(Object obj, List list2) {
        switch (this.type) {
            case 0:
                ec.a_2.o(list2, "$noName_1");
                return Boolean.valueOf(obj instanceof ProductItem);
            case 1:
                ec.a_2.o(list2, "$noName_1");
                return Boolean.valueOf(obj instanceof SubscriptionField);
            default:
                ec.a_2.o(list2, "$noName_1");
                return Boolean.valueOf(obj instanceof SectionHeader);
        }
    }
}
