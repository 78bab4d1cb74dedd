package ir.dalrebex.user.managers;

/**
 * Tables behind the search range pickers.
 */
public class DalrebexEnums {

    /**
     * The steps of each range bar or picker. A step's real value is value[i] * factor: square
     * metres for the areas, tomans for the prices, years for the age. Each table is sorted
     * ascending (callers binary-search it) and starts at 0, "no lower bound". For example
     * ApartmentTotal step 3 is 300 * 1,000,000 = 300 million tomans.
     */
    public enum rangeBarTargets {
        ApartmentMetrage(new long[]{0, 30, 50, 60, 70, 80, 90, 100, 120, 150, 200, 250, 300, 400, 500}, 1),
        VillaMetrage(new long[]{0, 50, 100, 150, 200, 250, 300, 400, 500, 750, 1000, 1500, 2000, 3000, 5000}, 1),
        ApartmentTotal(new long[]{0, 100, 200, 300, 400, 500, 750, 1000, 1500, 2000, 3000, 5000, 10000}, 1000000),
        CommercialTotal(new long[]{0, 200, 500, 1000, 1500, 2000, 3000, 5000, 7500, 10000, 20000}, 1000000),
        VillaTotal(new long[]{0, 200, 500, 1000, 1500, 2000, 3000, 5000, 10000, 20000, 50000}, 1000000),
        ApartmentMortgage(new long[]{0, 10, 20, 30, 50, 75, 100, 150, 200, 300, 500, 1000}, 1000000),
        VillaMortgage(new long[]{0, 20, 50, 100, 150, 200, 300, 500, 1000, 2000}, 1000000),
        AllRent(new long[]{0, 5, 10, 15, 20, 30, 50, 75, 100, 150, 200, 300, 500}, 100000),
        Age(new long[]{0, 1, 2, 3, 5, 10, 15, 20, 25, 30}, 1);

        private final long[] value;
        private final int factor;

        rangeBarTargets(long[] value, int factor) {
            this.value = value;
            this.factor = factor;
        }

        /**
         * The steps themselves, not a copy: callers must not change them.
         */
        public long[] getValue() {
            return value;
        }

        public int getFactor() {
            return factor;
        }
    }
}
