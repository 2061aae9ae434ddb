package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.List;

/**
 * Stand-in for ActiveAndroid (not served by any registry): selects every row of a Model's table.
 */
public class Select {

    public Select all() {
        return this;
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<T>(table);
    }

    public static final class From<T extends Model> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        /**
         * This always returns every row, with no where or order clauses.
         */
        public List<T> execute() {
            return Model.loadAll(table);
        }
    }
}
