/*
 * Response model that adds no fields or methods to BaseModel.
 */
package com.zebra.app.live.model;

import com.zebra.app.http.BaseModel;

public class ChangeLiveStatus extends BaseModel{

}
