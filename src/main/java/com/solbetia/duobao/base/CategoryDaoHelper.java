/*
 * Copies category lists between the server response type and the local Category table.
 * saveCategories replaces the entire table with the response entries, and getCategories maps every
 * stored row back into response objects. The two sides match fields as icon to imageUrl and sort
 * to type, with id and name unchanged. categoryDao is injected after construction and must be set
 * before any call.
 */
package com.solbetia.duobao.base;

import com.solbetia.duobao.beans.goods.CategoryResponse;
import com.solbetia.duobao.database.Category;
import com.solbetia.duobao.database.CategoryDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryDaoHelper {

    @Inject
    CategoryDao categoryDao;

    public CategoryDaoHelper() {
    }

    /**
     * True when a row already holds this category's id.
     */
    private boolean hasCategory(CategoryResponse.Category category) {
        QueryBuilder<Category> qb = categoryDao.queryBuilder();
        qb.where(CategoryDao.Properties.Id.eq(category.id));

        return qb.count() > 0;
    }


    public List<CategoryResponse.Category> getCategories() {
        List<CategoryResponse.Category> categories = new ArrayList<>();

        QueryBuilder<Category> qb = categoryDao.queryBuilder();
        // Loads every row with no explicit ordering.
        List<Category> categoryList = qb.build().list();
        for (Category c : categoryList) {
            CategoryResponse.Category category = new CategoryResponse.Category();
            category.icon = c.getImageUrl();
            category.id = c.getId();
            category.name = c.getName();
            category.sort = c.getType();
            categories.add(category);
        }
        return categories;
    }


    public void saveCategories(CategoryResponse response) {
        // A null response or a null list leaves the stored categories as they are.
        if (response != null && response.categories != null) {
            QueryBuilder<Category> qb = categoryDao.queryBuilder();
            // Removes all rows in one SQL delete without detaching entity objects from greenDAO's
            // session cache, so the table empties before the fresh inserts.
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            for (CategoryResponse.Category category : response.categories) {
                Category ca = new Category();

                ca.setId(category.id);
                ca.setImageUrl(category.icon);
                ca.setType(category.sort);
                ca.setName(category.name);
                categoryDao.insert(ca);

            }
        }
    }
}
