/*
 * Has no fields, so Gson keeps no content from a mapped "value" object.
 */
package edu.renvedex.eureka.pojos.survey.response_sets;

import java.io.Serializable;

public class Value implements Serializable
{

}
