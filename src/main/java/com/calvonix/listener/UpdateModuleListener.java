/*
 * Callback with success and failure outcomes, each given a list of UserClassModuleModel items.
 */
package com.calvonix.listener;

import com.calvonix.model.UserClassModuleModel;

import java.util.List;

public interface UpdateModuleListener  {

    void success(List<UserClassModuleModel> moduleModelList);

    void failure(List<UserClassModuleModel> moduleModelList);
}
