package edu.renvedex.eureka.pojos.studies.consents;

/**
 * Response body of approving or skipping a consent. A successful response is all the caller checks; nothing reads its fields.
 */
public class ConsentApproval {
}
